// Replacement for the image-edit library's own paint fragment (not served): the app names it only for a tag.
package com.stark.imgedit.fragment;

public class PaintFragment {
}
