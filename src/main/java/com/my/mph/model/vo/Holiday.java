/*
 * Carries one holiday's text, image references, type, state strings and Firebase timestamp so
 * Android can pass it between components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR calls the private Parcel constructor, which reads them back in that
 * same order.
 */
package com.my.mph.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Holiday implements Parcelable {

    String name;
    String description;
    String fullDescription;
    String descSourceLink;
    String imageSource;
    String imageSourceLink;
    String imageUrl;
    String type;


    List<String> state = new ArrayList<>();
    Timestamp date;

    /**
     * Field initializers run before this body, so state starts as an empty list and the loop
     * appends to it. The read order must match writeToParcel exactly, or values land in the wrong
     * fields.
     */
    private Holiday(Parcel in) {
        name = in.readString();
        description = in.readString();
        fullDescription = in.readString();
        descSourceLink = in.readString();
        imageUrl = in.readString();
        imageSource = in.readString();
        imageSourceLink = in.readString();
        type = in.readString();
        for (Object o : in.readArray(Object.class.getClassLoader())) {
            state.add((String) o);
        }
        // The timestamp travels as epoch milliseconds, so sub-millisecond precision is lost; 1.5
        // seconds is written as 1500.
        date = new Timestamp(new Date(in.readLong()));
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(fullDescription);
        parcel.writeString(descSourceLink);
        parcel.writeString(imageUrl);
        parcel.writeString(imageSource);
        parcel.writeString(imageSourceLink);
        parcel.writeString(type);
        parcel.writeArray(state.toArray());
        parcel.writeLong(date.toDate().getTime());
    }

    public static final Parcelable.Creator<Holiday> CREATOR = new Parcelable.Creator<Holiday>() {
        @Override
        public Holiday createFromParcel(Parcel parcel) {
            return new Holiday(parcel);
        }

        @Override
        public Holiday[] newArray(int i) {
            return new Holiday[i];
        }
    };
}
