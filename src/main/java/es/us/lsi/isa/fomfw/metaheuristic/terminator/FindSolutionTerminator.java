package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.metaheuristic.Metaheuristic;
import es.us.lsi.isa.fomfw.solution.Solution;
import es.us.lsi.isa.japatterns.creational.ReflexiveFactory;

/**
 *Terminador que para cuando encuentra una solución específica.
 *La clase tiene un constructor sin argumentos.
 *El método de finalización se comprueba utilizando el método equals.
 */
public class FindSolutionTerminator implements Terminator
{
    /**
     * Target compared in terminationCriteria. It stays null after the no-argument constructor
     * until setSolutionToBeFound is called.
     */
    private Solution solutionToBeFound;
    
    /**
     * With no target, description() throws NullPointerException until a target is set.
     */
    public FindSolutionTerminator()
    {
        
    }
    
    /**
     *Constructor que transforma la cadena solutionData en una solución que va buscar
     *Usa class.forname y reflexiveFactory
     */
    public FindSolutionTerminator(String solutionData,String className) throws ClassNotFoundException
    {
        // forName gives Class<?>, and the raw cast lets it reach the typed constructor. Nothing
        // here checks that the class is a Solution.
        this(solutionData,(Class) Class.forName(className));        
    }
    
    
    public FindSolutionTerminator(String solutionData,
            Class<? extends Solution> classToInstantiate)
    {
        //Por si la cadena viene entrecomillada por toString
        if (solutionData.startsWith("\""))
            solutionData=solutionData.replaceFirst("\"", "");
        // Only one leading and one trailing quote are removed, e.g. "\"ab\"" becomes "ab". A lone
        // "\"" is emptied by the first step, so this step does not run.
        if (solutionData.endsWith("\"")) solutionData=solutionData.substring(0,solutionData.length()-1);
        
        ReflexiveFactory factory = new ReflexiveFactory(classToInstantiate);
        // The whole string is the single creation argument for the solution class.
        Object[] buildparams = { solutionData };
        solutionToBeFound = (Solution) factory.create(buildparams);
    }

    /**
     * Para cuando la solución actual es la que estoy buscando
     */
    public boolean terminationCriteria(Solution optima, Solution actual,
            Metaheuristic technique) {       
        // Compares with the current solution, not the best one. actual must be non-null.
        return actual.equals(getSolutionToBeFound());
    }
    @Override
    public void reset()
    {
        
    }

    @Override
    public String description() {
        // Writes the target text and class name in the order the (String, String) constructor
        // takes them.
        return "FindSolutionTerminator("+
                solutionToBeFound.toString()+","+solutionToBeFound.getClass().getCanonicalName()+")";
    }

    public Solution getSolutionToBeFound() {
        return solutionToBeFound;
    }

    public void setSolutionToBeFound(Solution solutionToBeFound) {
        this.solutionToBeFound = solutionToBeFound;
    }   
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final FindSolutionTerminator other = (FindSolutionTerminator) obj;
        // Equal when both targets are null or equal by equals.
        if (this.solutionToBeFound != other.solutionToBeFound && (this.solutionToBeFound == null || !this.solutionToBeFound.equals(other.solutionToBeFound))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 79 * hash + (this.solutionToBeFound != null ? this.solutionToBeFound.hashCode() : 0);
        return hash;
    }

}
