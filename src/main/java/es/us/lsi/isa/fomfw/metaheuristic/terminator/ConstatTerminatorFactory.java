/*
 * Creates ConstantTerminator objects, using one shared instance that create() builds on first use.
 * An empty description gives ConstantTerminator(VALOR_POR_DEFECTO). Other text goes to
 * MyParser.parseBoolean together with that default and a label naming the setting.
 */
package es.us.lsi.isa.fomfw.metaheuristic.terminator;

import es.us.lsi.isa.fomfw.util.MyParser;

public class ConstatTerminatorFactory implements TerminatorFactory {

	protected static TerminatorFactory singleton;
	/**
	 * This is public and mutable and is read on each call, so changing it alters the terminators
	 * built afterwards.
	 */
	public static boolean VALOR_POR_DEFECTO=true;

	private ConstatTerminatorFactory() {
	}

	public static TerminatorFactory create() {
		if (singleton == null)
			singleton = new ConstatTerminatorFactory();
		return singleton;
	}

	@Override
	public Terminator terminator() {
		return new ConstantTerminator(VALOR_POR_DEFECTO);
	}

	@Override
	public Terminator terminator(String descripcion)
	{
            	Terminator result = null;
                if (descripcion.equals(""))
                    result = terminator();
                else
                {
                    boolean valor=MyParser.parseBoolean(descripcion,
                                                        VALOR_POR_DEFECTO,
                                                        "Valor en ConstantTerminator");
                    result = new ConstantTerminator(valor);
                }
		return result;
	}

}
