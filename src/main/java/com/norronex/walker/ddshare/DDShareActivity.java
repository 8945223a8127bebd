package com.norronex.walker.ddshare;

import com.umeng.socialize.media.new_;

/**
 * Adds no behaviour of its own; everything comes from the superclass.
 */
public class DDShareActivity extends new_{
}
