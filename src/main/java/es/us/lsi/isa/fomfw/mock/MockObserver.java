/*
 * On each notice, hands a fixed data array to the renderer, if one is set; the array is kept by
 * reference, so changes the caller makes show on the next render.
 */
package es.us.lsi.isa.fomfw.mock;

import es.us.lsi.isa.fomfw.observer.AbstractObserver;
import es.us.lsi.isa.fomfw.observer.Observer;

public class MockObserver extends AbstractObserver implements Observer {

    Object[] data;

    public MockObserver(String[] dataNames, Object[] data) {
        this.data = data;
        observedDataName = dataNames;
        observedDataSize = dataNames.length;
    }

    @Override
    public void notice() {
       
        if (renderer != null) {
            renderer.render(data);
        }
    }
}
