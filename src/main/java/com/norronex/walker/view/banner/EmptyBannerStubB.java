/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package com.norronex.walker.view.banner;

class EmptyBannerStubB {
}
