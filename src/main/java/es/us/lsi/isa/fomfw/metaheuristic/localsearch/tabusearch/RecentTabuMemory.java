package es.us.lsi.isa.fomfw.metaheuristic.localsearch.tabusearch;

import es.us.lsi.isa.fomfw.solution.Movement;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Memoria tabú que almacena los últimos "capacity" movimientos tabú
 */
public class RecentTabuMemory implements TabuMemory {
    
    /**
     * Cola de movimientos tabú
     */
    Queue memory;
    /**
     * Capacidad de la memoria
     */
    int capacity;

    /**
     * Crear una memoria de los últimos movimientos tabú
     *
     * @param capacidad Capacidad de la memoria
     */
    public RecentTabuMemory(int capacidad) {
        super();
		// FIFO order: the head of the queue is the oldest tabu move.
		this.memory = new LinkedList();

        capacity = capacidad;
    }

    /**
     * Un movimiento es tabú si está entre los almacenados en la memoria
     *
     * @param movimiento El movimiento revisado
     * @return El movimiento es tabú
     */
    public boolean isTabu(Movement movimiento) {
        // The search is linear in the number of stored moves. It relies on Movement.equals.
        return memory.contains(movimiento);
    }
    /**
     * Añade el movimiento tabú a la memoria. Si la memoria está llena
     * borra el más antiguo. Si ya está almacenado, lo mueve
     * al final
     *
     * @param movimientoTabu El movimiento tabú
     */
    
    public void addAsTabu(Movement movimientoTabu) {
        // Example with capacity 3: [A,B,C] plus D gives [B,C,D]. Adding B again gives [C,D,B].
        // With capacity 0 nothing is stored.
        if (!memory.contains(movimientoTabu)) {
            if (memory.size() >= capacity) // ¡El conjunto ya está lleno!
                memory.poll();  // Borra de la cola el elemento más antiguo
            
            if (memory.size() < capacity)
                memory.offer(movimientoTabu);    // Inserta el nuevo elemento al final
        } else{  //Lo mueve al final
        	// Moving the element to the tail renews its tenure, so it is evicted later.
        	memory.remove(movimientoTabu);
        	memory.offer(movimientoTabu);
        }
    }

    /**
     * Vacía la memoria
     */
    public void resetTabuMemory() {
        // Only the moves are cleared. The capacity is kept.
        if (!memory.isEmpty()) {
            memory.clear();
        }
    }

    /**
     * Devuelve la representación en forma de {@code String} del objeto
     *
     * @return La descripción de la memoria tabú
     */
    @Override
    public String toString() {
        return("RecencyTabuMemory(" + capacity + ")");
    }
    
	@Override
	public boolean equals(Object obj) {
		// Only the capacity is compared, so two memories with different stored moves are equal.
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final RecentTabuMemory other = (RecentTabuMemory) obj;
		if (this.capacity != other.capacity) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Based on capacity alone, matching equals.
		int hash = 5;
		hash = 41 * hash + this.capacity;
		return hash;
	}

	
}
