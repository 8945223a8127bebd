/*
 * A BaseHandler subclass built with the parent's no-argument constructor, adding nothing.
 */
package unnamed;

final class FallbackHandler extends BaseHandler {

    FallbackHandler() {
        super();
    }
}
