/*
 * Lombok data holder pairing a description with a list of Firebase timestamps, built through the
 * builder or either constructor.
 */
package com.my.mph.model.vo;

import com.google.firebase.Timestamp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class SchoolHoliday {

    private String description;
    private List<Timestamp> dates;

}
