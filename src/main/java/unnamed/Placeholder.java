package unnamed;

/**
 * Declares no members and is package-private, so only this package sees it.
 * Empty class with no fields or methods.
 */
class Placeholder {}
