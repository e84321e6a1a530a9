package es.us.lsi.isa.fomfw.metaheuristic.hyperheuristic;

import es.us.lsi.isa.fomfw.metaheuristic.model.MetaheuristicParameter;
import es.us.lsi.isa.fomfw.metaheuristic.model.domain.ExtensionDomain;

/**
 * Base de las factorías de iteradores: un parámetro con dominio por extensión se recorre elemento
 * a elemento; para cualquier otro no hay iterador.
 */
public class ExtensibleParamIteratorFactory implements ParamIteratorFactory {

	@Override
	public ParamIterator create(MetaheuristicParameter param) {
		ParamIterator result = null;
		if (param.getDomain() instanceof ExtensionDomain)
			result = new ComplexSetParamIterator(param, (ExtensionDomain) param.getDomain());
		return result;
	}
}
