/*
 * Holds the metaheuristic class a model describes, its parameters and an optional parameter
 * iterator factory; callers add parameters by changing the set that getParameters() returns.
 */
package es.us.lsi.isa.fomfw.metaheuristic.model;

import es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic.ParamIteratorFactory;

import java.util.HashSet;
import java.util.Set;

public class BaseMetaheuristicModel implements MetaheuristicModel{
    protected Set<MetaheuristicParameter> parameters;
    protected Class metaheuristicClass;
    protected ParamIteratorFactory paramIteratorFactory;


    public BaseMetaheuristicModel(Class metaheuristicClass,ParamIteratorFactory pfactory){
        this.metaheuristicClass = metaheuristicClass;
        this.parameters = new HashSet<>();
        this.paramIteratorFactory = pfactory;
    }

     /**
      * Leaves the factory null, so getParamIteratorBuilder() then returns null.
      */
     public BaseMetaheuristicModel(Class metaheuristicClass){
         this(metaheuristicClass,null);
    }

    @Override
    public Class getMetaheuristic() {
        return metaheuristicClass;
    }

    @Override
    public Set<MetaheuristicParameter> getParameters() {
        return parameters;
    }

    @Override
    public ParamIteratorFactory getParamIteratorBuilder(){
        return paramIteratorFactory;
    }

     @Override
     public MetaheuristicParameter getParameter(String name) {
         MetaheuristicParameter result = null;

         // Does not stop at the first hit: if several names match ignoring case, the last one
         // visited wins, and no match leaves null.
         for(MetaheuristicParameter param: parameters){
             if(param.getName().equalsIgnoreCase(name)){
                 result = param;
             }

         }
         return result;
     }

}
