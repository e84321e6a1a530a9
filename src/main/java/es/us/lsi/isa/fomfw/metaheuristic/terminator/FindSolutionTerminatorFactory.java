/*
 * Turns a text description into a FindSolutionTerminator, using one instance that create() builds
 * on first use. The no-argument form returns a terminator with no target solution set.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FindSolutionTerminatorFactory implements TerminatorFactory
    {
        private static TerminatorFactory singleton;
        
        private FindSolutionTerminatorFactory()
        {
            
        }
        
        public static TerminatorFactory create()
        {
            if (singleton==null)
                singleton=new FindSolutionTerminatorFactory();
            return singleton;
        }

        @Override
        public Terminator terminator() {
            return new FindSolutionTerminator();
            
        }

        /**
         * The description is "solution text,class name", as FindSolutionTerminator.description()
         * writes it; the class name follows the last comma.
         */
        @Override
        public Terminator terminator(String descripcion) {
            if (descripcion.equals(""))
                return terminator();
            // Splitting at the last comma lets the solution text itself contain commas. A
            // non-empty description must hold at least one comma.
            String solutionData=descripcion.substring(0, descripcion.lastIndexOf(','));
            String solutionClass=descripcion.substring(descripcion.lastIndexOf(',') + 1);
            Terminator result=null;
            try{
                result=new FindSolutionTerminator(solutionData,solutionClass);
            }catch(ClassNotFoundException ex){
                // When the class cannot be loaded, the exception is logged and null is returned to
                // the caller.
                Logger.getLogger(FindSolutionTerminatorFactory.class.getName()).log(Level.SEVERE, null, ex);
            }
            return result;
            
        }
        
    }
