#!/bin/bash
# Build step run by Maven (pom.xml): unpacks each AAR that Maven copied to target/aar, puts its
# classes into target/classes, and runs Debian's aapt on the app's resources with the AARs' ones to
# make R (com.my.mph.R and each library's) and the resource APK that Robolectric loads.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r
mkdir -p target/classes $out
res=() packages=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir" && unzip -q "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 rejects some aapt2-era syntax; rewrite it first.
    find "$dir/res" -name '*.xml' -exec perl -0pi -e '
      s/<id name=/<item type="id" name=/g;
      s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
      s/<attr format="[^"]*" (name="android:)/<attr $1/g;
      s/"\@id\//"\@+id\//g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(perl -0ne 's/<!--.*?-->//gs; /<manifest[^>]*\spackage="([^"]+)"/ && print $1' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $out \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
