/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.talviren.ttzc.entity.toggle;

public class SecondToggleResponse {
}
