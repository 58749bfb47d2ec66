/*
 * Holds the home screen description text, with Lombok-generated accessors and constructor.
 */
package com.my.mph.model.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AppInfo {

    String homeDescription;

}
