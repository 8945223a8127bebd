/*
 * Tests whether elements and classes are accepted, through separate methods.
 */
package unnamed;

public interface Filter {
	/**
	 * Elements and classes are tested through separate methods.
	 */
	boolean acceptsElement(Element element);
	boolean acceptsClass(Class <?> clazz);
}
