/*
 * Builds PathRelinking metaheuristics from one shared factory instance. The no-argument
 * metaheuristic uses only the public static defaults, while metaheuristic(String) starts from the
 * same defaults and overrides them by position from a comma-separated description. The statics are
 * read at call time, so reassigning them affects later builds. The collaborators come from other
 * factories and go to the PathRelinking constructor, after which the local search is set.
 */
package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

import es.us.lsi.isa.fomfw.metaheuristic.FactoryMetaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.metaheuristic.MetaheuristicFactory;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationScheme;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationSchemeFactory;
import es.us.lsi.isa.fomfw.metaheuristic.initializationscheme.InitializationSchemeFactoryImpl;
import es.us.lsi.isa.fomfw.metaheuristic.localsearch.LocalSearch;
import es.us.lsi.isa.fomfw.metaheuristic.selector.FactorySelector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.Selector;
import es.us.lsi.isa.fomfw.metaheuristic.selector.SelectorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.Terminator;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.TerminatorFactory;
import es.us.lsi.isa.fomfw.metaheuristic.terminator.TerminatorFactoryImpl;
import es.us.lsi.isa.fomfw.util.MyParser;
import es.us.lsi.isa.fomfw.util.MyStringTokenizer;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is a factory to returns the default path relinking object
 * with the properties and behaviour predefined to solve the problem.
 * All the default properties and behaviour are predefined as static attributes which can be reconfigured to model a different behaviour.
 * Singleton.
 * 
 * @see PathRelinking
 */

public class FactoryPathRelinking  implements MetaheuristicFactory{

	/**
	 * Counts used when a description omits them; they reach PathRelinking as the number of paths,
	 * the elite set size and the solutions explored per path.
	 */
	public static int DEFAULT_NUMBER_OF_PATHS=10;
	public static int DEFAULT_NUMBER_OF_ELITE_SOLUTIONS=10;
	public static int DEFAULT_MAXIMUM_SOLUTIONS_EXPLORED_PER_PATH=10;
	
	/**
	 * This local search description goes to FactoryMetaheuristic, and the result is cast to
	 * LocalSearch.
	 */
	public static String DEFAULT_LOCAL_SEARCH="SD()";
	public static String DEFAULT_GUIDING_SOLUTION_SELECTOR= "RandomSelector()";
	public static String DEFAULT_INITIALIZATION_SCHEME ="RandomInitializationScheme()";
	/**
	 * Loaded by Class.forName and handed to LinkerFactory, which builds linkers from that class.
	 */
	public static String DEFAULT_LINKER_CLASS_NAME ="es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking.DummyLinker";
	/**
	 * EliteSolutionsUpdaterFactory matches this by the prefix ElitistSolutionUpdater and returns
	 * null for any other description.
	 */
	public static String DEFAULT_ELITE_SOLUTIONS_UPDATER="ElitistSolutionUpdater()";
	
	
	/**
	 * a singleton instance of the Factory
	 */
	protected static MetaheuristicFactory singleton;
	
	private FactoryPathRelinking(){}

	/**
	 * Builds the single instance lazily on the first call and returns that same instance
	 * afterwards.
	 */
	public static MetaheuristicFactory create(){

		if (singleton==null){
			singleton= new FactoryPathRelinking();
		}
		return singleton;
	}
	
	/**
	 * Assembles a PathRelinking from the defaults alone; no terminator is set here.
	 */
	@Override
	public Metaheuristic metaheuristic() {

		PathRelinking pr=null;
		
		int numberofPaths=DEFAULT_NUMBER_OF_PATHS;
		int solutionsExploredInPath=DEFAULT_MAXIMUM_SOLUTIONS_EXPLORED_PER_PATH;
		int numberOfEliteSolutions=DEFAULT_NUMBER_OF_ELITE_SOLUTIONS;
		MetaheuristicFactory mf=FactoryMetaheuristic.create();
		
		LocalSearch ls= (LocalSearch)mf.metaheuristic(DEFAULT_LOCAL_SEARCH);
		
		Class linkerClass=null;
		try {
			linkerClass = Class.forName(DEFAULT_LINKER_CLASS_NAME);
		} catch (ClassNotFoundException ex) {
			// A missing class is only logged; linkerClass then stays null and is still given to
			// LinkerFactory.
			Logger.getLogger(FactoryPathRelinking.class.getName()).log(Level.SEVERE, null, ex);
		}
		LinkerFactory linkerFactory=new LinkerFactory(linkerClass);
		
		EliteSolutionsUpdaterFactory suFactory=EliteSolutionsUpdaterFactory.create();
		EliteSolutionsUpdater solUpdater=suFactory.eliteSolutionsUpdater(DEFAULT_ELITE_SOLUTIONS_UPDATER);

		
		SelectorFactory sf=FactorySelector.create();
		Selector guidingSolutionSelector=sf.selector(DEFAULT_GUIDING_SOLUTION_SELECTOR);
		
		InitializationSchemeFactory isf=InitializationSchemeFactoryImpl.create();
		InitializationScheme initScheme=isf.initializationScheme(DEFAULT_INITIALIZATION_SCHEME);

		// The argument order is paths, then elite solutions, then solutions explored per path,
		// which differs from the order of the locals above.
		pr=new PathRelinking(linkerFactory, guidingSolutionSelector, initScheme, solUpdater, numberofPaths, numberOfEliteSolutions, solutionsExploredInPath);
		pr.setLocalSearch(ls);
		return pr;

	}

	/**
	 * Tokens are read in a fixed order: optional initialization scheme, paths, solutions explored
	 * per path, elite solutions, guiding selector, local search, linker class name, elite updater,
	 * terminator. Absent trailing tokens keep their defaults; for example "8,4" gives 8 paths, 4
	 * solutions per path and 10 elite solutions.
	 */
	@Override
	public Metaheuristic metaheuristic(String descripcion) {

		PathRelinking pr=null;
		
		MyStringTokenizer strtok= new MyStringTokenizer(descripcion, ",");
		int numberofPaths=DEFAULT_NUMBER_OF_PATHS;
		int solutionsExploredInPath=DEFAULT_MAXIMUM_SOLUTIONS_EXPLORED_PER_PATH;
		int numberOfEliteSolutions=DEFAULT_NUMBER_OF_ELITE_SOLUTIONS;
		
		MetaheuristicFactory mf=FactoryMetaheuristic.create();
		
		LocalSearch ls= (LocalSearch)mf.metaheuristic(DEFAULT_LOCAL_SEARCH);
		
		Class linkerClass=null;
		try {
			linkerClass = Class.forName(DEFAULT_LINKER_CLASS_NAME);
		} catch (ClassNotFoundException ex) {
			Logger.getLogger(FactoryPathRelinking.class.getName()).log(Level.SEVERE, null, ex);
		}
		LinkerFactory linkerFactory=new LinkerFactory(linkerClass);
		
		EliteSolutionsUpdaterFactory suFactory=EliteSolutionsUpdaterFactory.create();
		EliteSolutionsUpdater solUpdater=suFactory.eliteSolutionsUpdater(DEFAULT_ELITE_SOLUTIONS_UPDATER);

		
		SelectorFactory sf=FactorySelector.create();
		Selector guidingSolutionSelector=sf.selector(DEFAULT_GUIDING_SOLUTION_SELECTOR);
		
		InitializationSchemeFactory isf=InitializationSchemeFactoryImpl.create();
		InitializationScheme initScheme=isf.initializationScheme(DEFAULT_INITIALIZATION_SCHEME);
		
		String nextToken=null;
		if(strtok.hasMoreTokens()){
			nextToken= strtok.nextToken();
			// A first token that is a scheme description is consumed, and the number of paths is
			// read from the token after it.
			if(isf.isInitializationSchemeDescription(nextToken)){
				initScheme= isf.initializationScheme(nextToken);
				if(strtok.hasMoreTokens()){
					nextToken = strtok.nextToken();
				}
			}
			// If the scheme was the only token, nextToken still holds the scheme description when
			// it is parsed here.
			numberofPaths = MyParser.parseInt(nextToken,DEFAULT_NUMBER_OF_PATHS, "Number of Paths to explore");
		}
		if(strtok.hasMoreTokens()){
			solutionsExploredInPath= MyParser.parseInt(strtok.nextToken(),DEFAULT_MAXIMUM_SOLUTIONS_EXPLORED_PER_PATH, "Maximum Number of solutions explored per path");
		}
		if(strtok.hasMoreTokens()){
			numberOfEliteSolutions=MyParser.parseInt(strtok.nextToken(),DEFAULT_NUMBER_OF_ELITE_SOLUTIONS, "Number of elite Solutions");
		}
		
		if(strtok.hasMoreTokens()){
			guidingSolutionSelector= sf.selector(strtok.nextToken());
		}
		
		if(strtok.hasMoreTokens()){
			ls= (LocalSearch)mf.metaheuristic(strtok.nextToken());
		}
		
		if(strtok.hasMoreTokens()){
			try {
				// If this class cannot be loaded, linkerClass keeps the default loaded above, so a
				// fresh LinkerFactory for the default class is built.
				linkerClass = Class.forName(strtok.nextToken());
			} catch (ClassNotFoundException ex) {
				Logger.getLogger(FactoryPathRelinking.class.getName()).log(Level.SEVERE, null, ex);
			}
			linkerFactory=new LinkerFactory(linkerClass);
		}
		
		if(strtok.hasMoreTokens()){
			// An unrecognised description makes the updater factory return null, which replaces
			// the default updater.
			solUpdater=suFactory.eliteSolutionsUpdater(strtok.nextToken());
			
		}
		
		Terminator terminator=null;
		TerminatorFactory tf=TerminatorFactoryImpl.create();
		if(strtok.hasMoreTokens()){
			terminator=tf.terminator(strtok.nextToken());
		}
		
		pr=new PathRelinking(linkerFactory, guidingSolutionSelector, initScheme, solUpdater, numberofPaths, numberOfEliteSolutions, solutionsExploredInPath);
		pr.setLocalSearch(ls);
		
		// A terminator is set only when a token follows the updater description.
		if (terminator!=null){
			pr.setTerminator(terminator);
		}
		
		return pr;

		
	}
}
