/*
 * Names a metaheuristic parameter and the domain of values it may take; its identity rests on the
 * name alone.
 */
package es.us.lsi.isa.fomfw.metaheuristic.model;

import es.us.lsi.isa.fomfw.metaheuristic.model.domain.Domain;

public class BaseMetaheuristicParameter<T> implements MetaheuristicParameter<T> {

    private String name;
    private Domain<T> domain;

    /**
     * With no domain given, the base Domain is used, and it accepts any value.
     */
    public BaseMetaheuristicParameter(String name){
        this.name = name;
        domain = new Domain<>();
    }

    public BaseMetaheuristicParameter(String name, Domain<T> domain){
        this.name = name;
        this.domain = domain;

    }
   

	@Override
    public String getName() {
        return name;
    }

    @Override
    public Domain getDomain() {
        return domain;
    }

    /**
     * The parameter keeps no class for T, so its type is unknown and null is returned.
     */
    @Override
    public Class<T> getParameterType() {
        return null;
    }

	/**
	 * Compares names only, case-sensitively, against any MetaheuristicParameter; since hashCode is
	 * also name-based, a HashSet keeps one parameter per exact name.
	 */
	@Override
	public boolean equals(Object value) {
		boolean result = false;
		if(value instanceof MetaheuristicParameter){
			MetaheuristicParameter param = (MetaheuristicParameter) value;
			result = name.equals(param.getName());
		}
		return result;
	}

	@Override
	public int hashCode() {
		int hash = 7;
        hash = 53 * hash + (this.name != null ? this.name.hashCode() : 0);
		return hash;
	}
}
