// Replacement for the maker's picked-media entry (not served); issue 4 fills in its members.
package com.stark.picselect.entity;

public class SelectMediaEntity {
}
