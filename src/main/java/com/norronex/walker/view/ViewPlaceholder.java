/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norronex.walker.view;

class ViewPlaceholder {

}
