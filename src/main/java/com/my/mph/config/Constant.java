package com.my.mph.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import lombok.Getter;

/**
 * The choices of the Holidays screen's spinners.
 */
@Getter
public class Constant {

    /**
     * "All" first, then Malaysia's states and federal territories as the holidays' state arrays
     * spell them.
     */
    private final List<String> states = Arrays.asList("All", "Johor", "Kedah", "Kelantan",
            "Melaka", "Negeri Sembilan", "Pahang", "Perak", "Perlis", "Pulau Pinang", "Sabah",
            "Sarawak", "Selangor", "Terengganu", "Kuala Lumpur", "Labuan", "Putrajaya");

    /**
     * Last year, this year and next year.
     */
    private final List<String> years = new ArrayList<>();

    public Constant() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int year = currentYear - 1; year <= currentYear + 1; year++) {
            years.add(String.valueOf(year));
        }
    }
}
