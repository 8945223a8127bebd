/*
 * Gson ObjectConstructor that makes a fresh, empty TreeSet on each construct call, so elements
 * need a natural ordering.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeSet;

class TreeSetSupplier implements ObjectConstructor {
	final ConstructorConstructor owner;
	
	TreeSetSupplier(ConstructorConstructor owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public Object construct(){
		return new TreeSet<>();
	}
}
