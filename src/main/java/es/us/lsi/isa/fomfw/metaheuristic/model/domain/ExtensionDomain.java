/*
 * Domain defined by listing its members: a value belongs exactly when the held set contains it,
 * and equality and hash follow that set.
 */
package es.us.lsi.isa.fomfw.metaheuristic.model.domain;

import java.util.Set;

public class ExtensionDomain<T> extends Domain<T> {
    private Set<T> elements;

    public ExtensionDomain(Set<T> elements) {
        this.elements = elements;
    }

    @Override
    public boolean belongs(T value) {
        return elements.contains(value);
    }

    public Set<T> getElements() {
        return elements;
    }

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if(o instanceof ExtensionDomain){
			ExtensionDomain value = (ExtensionDomain)o;
			result = value.elements.equals(elements);
		}
		return result;
	}

	@Override
	public int hashCode() {
		   int hash = 5;
	        hash = 97 * hash + (this.elements != null ? this.elements.hashCode() : 0);
		return hash;
	}

	/**
	 * The first element visited gets its simple class name and an opening brace before it, and the
	 * rest follow after commas in iteration order, so Integer elements 1 and 2 give Integer{1,2}.
	 */
	@Override
	public String toString() {

		StringBuffer buffer = new StringBuffer();
		for(T element: elements){

			if(buffer.toString().equals("")){
				buffer.append(element.getClass().getSimpleName()+"{"+element);
			}else{
				buffer.append(","+element);
			}
		}
		buffer.append("}");
		return buffer.toString();
	}
    
    
}
