/*
 * Declares an empty public class in the media package, with no members.
 */
package com.umeng.socialize.media;

public class byte_ {
}
