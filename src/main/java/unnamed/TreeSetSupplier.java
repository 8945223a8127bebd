package unnamed;

import java.util.TreeSet;

class TreeSetSupplier implements Provider {
	final ConstructorConstructor owner;
	
	TreeSetSupplier(ConstructorConstructor owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public Object get(){
		// Returns a new empty set on each call; without a comparator, elements must be Comparable.
		return new TreeSet<>();
	}
}
