/*
 * Shows the details of one Holiday passed in the launching intent under "HolidayBean": its name, a
 * type line, the formatted date, the full description, optional credit links and an image. Every
 * value is read once in onCreate and nothing is refreshed later.
 */
package com.my.mph.ui.holiday;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.my.mph.R;
import com.my.mph.model.vo.Holiday;

import java.text.SimpleDateFormat;
import java.util.Objects;

public class HolidayDetailView extends AppCompatActivity {

    /**
     * Prints an abbreviated weekday, a two-digit day, an abbreviated month and a four-digit year,
     * using the device's default locale.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E, dd MMM yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_detail_view);


        Intent intent = getIntent();
        // The extra is required; without it holidayModel is null and the first getter call throws.
        Holiday holidayModel = intent.getParcelableExtra("HolidayBean");

        TextView titleTextView = findViewById(R.id.holiday_view_title);
        titleTextView.setText(holidayModel.getName());

        TextView typeTextView = findViewById(R.id.holiday_view_type);
        // State holidays show the state itself; any other type is upper-cased and given a suffix,
        // so "public" becomes "PUBLIC Holiday".
        if (holidayModel.getType().equalsIgnoreCase("state")) {
            typeTextView.setText(holidayModel.getState().toString());
        } else {
            typeTextView.setText(holidayModel.getType().toUpperCase() + " Holiday");
        }

        TextView dateTextView = findViewById(R.id.holiday_view_date);
        dateTextView.setText(simpleDateFormat
                .format(holidayModel.getDate().toDate()));

        TextView fullDescTextView = findViewById(R.id.holiday_view_full_desc);
        fullDescTextView.setText(holidayModel.getFullDescription());

        // Credit rows are filled only when a link is present; otherwise those views keep what the
        // layout defines. The link string is parsed as HTML, and LinkMovementMethod makes its
        // anchors tappable.
        if (Objects.nonNull(holidayModel.getDescSourceLink())) {
            TextView descCreditTextView = findViewById(R.id.textSourceTitle);
            descCreditTextView.setText("Description credit to");
            TextView textSourceLink = findViewById(R.id.textSourceLink);
            textSourceLink.setClickable(true);
            textSourceLink.setText(Html.fromHtml(holidayModel.getDescSourceLink(),
                    Html.FROM_HTML_MODE_COMPACT));
            textSourceLink.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (Objects.nonNull(holidayModel.getImageSourceLink())) {
            TextView imageCreditTextView = findViewById(R.id.imageSourceTitle);
            imageCreditTextView.setText("Image credit to");
            TextView imageSourceLink = findViewById(R.id.imageSourceLink);
            imageSourceLink.setClickable(true);
            imageSourceLink.setText(Html.fromHtml(holidayModel.getImageSourceLink(),
                    Html.FROM_HTML_MODE_COMPACT));
            imageSourceLink.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Glide fetches the image asynchronously and sets it on the ImageView when it arrives.
        // Because it uses the application context, the request follows the app's lifecycle rather
        // than this activity's.
        Glide.with(getApplicationContext())
                .load(holidayModel.getImageUrl())
                .into((ImageView) findViewById(R.id.holiday_view_image));
    }

}
