package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.japatterns.creational.ReflexiveFactory;

/**
 * This factory allows the creation of Linker objects specifying the origin solution and the guiding solution.
 * 
 * @see Linker
 * 
 *
 */

public class LinkerFactory<X extends Linker> extends  ReflexiveFactory<X>{

	public LinkerFactory(){}

	
	public LinkerFactory(Class aClass){
		super(aClass);
	}
	
	public LinkerFactory(String classname) throws ClassNotFoundException{
		this(Class.forName(classname));
	}
	
	
	/**
	 * Parameters go in the order origin, guiding, matching the Linker(origin, guiding)
	 * constructor.
	 */
	public X create(Solution origin, Solution guiding){
		
		Object[] params= {origin, guiding};
		
		return create(params);
	}
}
