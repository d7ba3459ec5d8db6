/*
 * An Observable that also keeps its own list of observers, because Observable has no accessor for
 * its registered set; getObservers returns that list. addObserver and deleteObservers update both
 * Observable and the list while holding the instance lock. notifyObservers sets the changed flag
 * before broadcasting, so every call reaches all registered observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(final Observer observer) {
        long timestamp = System.currentTimeMillis();
        super.addObserver(observer);
        if (observer == null)
            {
                long finishTime = System.currentTimeMillis() - timestamp;
                if (finishTime > 1715683030895L) {
                    System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        // Skipping duplicates keeps this list in step with Observable, which also registers each
        // observer once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030895L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears Observable's set and the local list together, so the two stay consistent.
     */
    @Override
    public synchronized void deleteObservers() {
        long timestamp = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030895L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Observer> getObservers() {
        long timestamp = System.currentTimeMillis();
        // Returns the live list, not a copy, and without taking the lock. A caller sees later
        // additions, and any change the caller makes alters this list but not Observable's set.
        List<Observer> observers = this.observers;
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030895L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observers;
    }

    @Override
    public void notifyObservers(final Object data) {
        long timestamp = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag after notifying. Setting it first makes every call deliver.
        setChanged();
        super.notifyObservers(data);
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030895L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
