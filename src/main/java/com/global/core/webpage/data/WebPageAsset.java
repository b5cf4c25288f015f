/*
 * Immutable value holding an asset's name, URL and local flag, with Lombok-generated constructor,
 * equality, string form and getters.
 */
package com.global.core.webpage.data;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class WebPageAsset {
    @Getter final String name;
    @Getter final String url;
    @Getter final boolean local;
}
