/*
 * Single-method callback that receives a ContentConfigData result.
 */
package unnamed;

public interface ResultCallback6 {

    public void onResult(ContentConfigData contentConfig);

}
