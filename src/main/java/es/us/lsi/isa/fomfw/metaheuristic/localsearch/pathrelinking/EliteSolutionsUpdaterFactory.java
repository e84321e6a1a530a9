package es.us.lsi.isa.fomfw.metaheuristic.localsearch.pathrelinking;

/**
 * Esta clase fábrica se utiliza para instanciar los diferentes EliteSolutionUpdater implementados.
 * 
 * El método eliteSolutionsUpdater(String descripcion) se utiliza para crear un EliteSolutionsUpdater según la descripción
 * pasada como parámetro.
 * Dependiendo de la descripción que se utilice, se devolverá uno u otro EliteSolutionUpdater.
 */
public class EliteSolutionsUpdaterFactory {
	
	private static EliteSolutionsUpdaterFactory singleton;
	public static String DEFAULT_SOLUTION_UPDATER="ElitistSolutionUpdater()";
	
	private EliteSolutionsUpdaterFactory(){}
	
	public static EliteSolutionsUpdaterFactory create(){
		if (singleton==null){
			singleton= new EliteSolutionsUpdaterFactory();
		}
		return singleton;		
	}
	
	public EliteSolutionsUpdater eliteSolutionsUpdater(){
		EliteSolutionsUpdater result=null;
		result=this.eliteSolutionsUpdater(DEFAULT_SOLUTION_UPDATER);
		return result;
	}
	
	
	@SuppressWarnings("unchecked")
	public EliteSolutionsUpdater eliteSolutionsUpdater(String description){
		
		EliteSolutionsUpdater result=null;
		
		// Only the prefix is compared, so any text in parentheses is ignored, and any other
		// description yields null.
		if(description.startsWith("ElitistSolutionUpdater")){
			// The updater keeps pr as it is now; a later setPr does not reach updaters already
			// created.
			result= new ElitistSolutionUpdater(pr);
		}

		return result;
	}
	
	private PathRelinking pr=null;

	public PathRelinking getPr() {
		return pr;
	}

	public void setPr(PathRelinking pr) {
		this.pr = pr;
	}
	
}
