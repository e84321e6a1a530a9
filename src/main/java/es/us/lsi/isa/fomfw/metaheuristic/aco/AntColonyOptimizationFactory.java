/*
 * Builds AntColonyOptimization instances either from the public static defaults or from a
 * comma-separated description. Both paths get the updaters selector from FactorySelector and load
 * the pheromone trail class by name through reflection. If that class cannot be found, both fall
 * back to a DummyPheromoneTrail. Every instance gets a NullObserver. The terminator is an
 * NIterationsTerminator built with 1 unless the description names another one. The defaults are
 * plain mutable statics that are read on every call, so changing one affects every later build
 * from either method.
 */
package es.us.lsi.isa.fomfw.metaheuristic.aco;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.MetaheuristicFactory;
import es.us.lsi.isa.fomfw.metaheuristic.selector.FactorySelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.SelectorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.NIterationsTerminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.TerminatorFactoryImpl;
import es.us.lsi.isa.fomfw.observer.NullObserver;
import es.us.lsi.isa.fomfw.util.MyParser;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;
import es.us.lsi.isa.japatterns.creational.ReflexiveFactory;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AntColonyOptimizationFactory implements MetaheuristicFactory {
    public static int DEFAULT_NANTS=10;
    public static int DEFAULT_PERCENTAGE_TRAIL_UPDATERS=50;
    public static String DEFAULT_PHREOMONE_TRAIL_SPEC = "es.us.lsi.isa.fomfw.metaheuristic.aco.DummyPheromoneTrail";
    public static String DEFAULT_PHREOMONE_TRAIL_SELECTOR = "ElitistSelector()";
    public static double DEFAULT_ALPHA=0.5;
    public static double DEFAULT_BETA=0.5;
	@Override
	public Metaheuristic metaheuristic() {		
		// If the trail class cannot be loaded, the error is logged and a DummyPheromoneTrail is
		// used instead.
		PheromoneTrail pheromoneTrail = null;
        try {
            // The default spec has no "(", so createPheromoneTrail takes the no-argument path for
            // it.
            pheromoneTrail = createPheromoneTrail(DEFAULT_PHREOMONE_TRAIL_SPEC);
        } 
        catch (ClassNotFoundException ex) {
        	Logger.getLogger(AntColonyOptimizationFactory.class.getName()).log(Level.SEVERE, null, ex);
        	pheromoneTrail = new DummyPheromoneTrail();
        }
        SelectorFactory sf = FactorySelector.create();
        Selector updatersSelector = sf.selector(DEFAULT_PHREOMONE_TRAIL_SELECTOR);
        // Without a description there is no way to supply a terminator, so the
        // NIterationsTerminator built with 1 is always used.
        return new AntColonyOptimization(DEFAULT_NANTS, pheromoneTrail,DEFAULT_PERCENTAGE_TRAIL_UPDATERS, updatersSelector, 
        		DEFAULT_ALPHA, DEFAULT_BETA, new NullObserver(), new NIterationsTerminator(1l));
	}

	/**
	 * The description is "ants,trail,percentage,selector,alpha,beta,terminator"; a field left out
	 * keeps its default, and an empty description gives metaheuristic().
	 */
	@Override
	public Metaheuristic metaheuristic(String descripcion) {
		if (descripcion.equals(""))
			return metaheuristic();
		AntColonyOptimization result=null;
		// Fields are read strictly by position, so setting a later one means writing every earlier
		// one. For example, "20,MyTrail(0.1),30" gives 20 ants, MyTrail built from "0.1" and 30
		// percent updaters, and keeps the default selector, alpha, beta and terminator.
		MyStringTokenizer strtok = new MyStringTokenizer(descripcion, ",");
		int nAnts=DEFAULT_NANTS;
		String trailSpec=DEFAULT_PHREOMONE_TRAIL_SPEC;
        int percentageUpdaters=DEFAULT_PERCENTAGE_TRAIL_UPDATERS;
        String selectorSpec=DEFAULT_PHREOMONE_TRAIL_SELECTOR;
        double alpha=DEFAULT_ALPHA;
        double beta=DEFAULT_BETA;
		Terminator terminator = new NIterationsTerminator(1l);
		if (strtok.hasMoreTokens())
			nAnts = MyParser.parseInt(strtok.nextToken(), DEFAULT_NANTS, "Number of ants in ACO");
		if (strtok.hasMoreTokens())
			trailSpec = strtok.nextToken();
		if (strtok.hasMoreTokens())
			percentageUpdaters = MyParser.parseInt(strtok.nextToken(), DEFAULT_PERCENTAGE_TRAIL_UPDATERS, "Percentage of trail updaters in ACO");
		if (strtok.hasMoreTokens())
			selectorSpec = strtok.nextToken();
		if (strtok.hasMoreTokens())
			alpha = MyParser.parseDouble(strtok.nextToken(), DEFAULT_ALPHA, "Alpha in ACO");
		if (strtok.hasMoreTokens())
			beta = MyParser.parseDouble(strtok.nextToken(), DEFAULT_BETA, "Beta in ACO");
		// Only a seventh token replaces the terminator, and it is parsed by TerminatorFactoryImpl.
		if (strtok.hasMoreTokens())
			terminator = TerminatorFactoryImpl.create().terminator(strtok.nextToken());
        // The selector is built only after every token has been read, so a bad selector spec fails
        // after the numbers have been parsed.
        SelectorFactory sf = FactorySelector.create();
        Selector updatersSelector = sf.selector(selectorSpec);
        PheromoneTrail pheromoneTrail = null;
        try {
            pheromoneTrail = createPheromoneTrail(trailSpec);
        }
        catch (ClassNotFoundException ex) {
        	// As in metaheuristic(), the error is logged and a DummyPheromoneTrail is used instead.
        	Logger.getLogger(AntColonyOptimizationFactory.class.getName()).log(Level.SEVERE, null, ex);
        	pheromoneTrail = new DummyPheromoneTrail();
        }
		result= new AntColonyOptimization(nAnts,pheromoneTrail,percentageUpdaters,updatersSelector,alpha,beta,new NullObserver(),terminator);		
		return result;
	}
	// Accepts either "ClassName" or "ClassName(value)"; the value is passed to the constructor.
	private PheromoneTrail createPheromoneTrail(String pheromoneTrailDesciption) throws ClassNotFoundException {
    	PheromoneTrail result=null;        
        String className=pheromoneTrailDesciption;

        // Any "(" marks a spec as carrying a value. The class name is the text before the first
        // "(", and the value is everything between that "(" and the last ")". So "T(a(b))" yields
        // class "T" and value "a(b)". A "(" with no ")" makes lastIndexOf return -1, and substring
        // then throws StringIndexOutOfBoundsException.
        boolean complex=pheromoneTrailDesciption.contains("(");
        String valueDescription=null;    	
        if (complex){
            className=pheromoneTrailDesciption.substring(0,pheromoneTrailDesciption.indexOf("("));
            valueDescription = pheromoneTrailDesciption.substring(pheromoneTrailDesciption.indexOf("(")+1,pheromoneTrailDesciption.lastIndexOf(")"));
        }
        // Class.forName needs the fully qualified name, as in the default spec. An unknown name
        // throws ClassNotFoundException, which both callers catch.
        Class ptClass =  Class.forName(className);        
        ReflexiveFactory<? extends PheromoneTrail> factory = new ReflexiveFactory(ptClass);
        if (complex){            
            result = factory.create(valueDescription);
        }
        else
            result = factory.create();
        return result;
    }
	
}
