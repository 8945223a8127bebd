package unnamed;

/**
 * Declares no members and is package-private, so only this package sees it.
 */
class Placeholder {}
