/*
 * Gives empty bodies for the PageListener methods it overrides, so a subclass overrides only the
 * callbacks it needs. onBackPressed returns false.
 */
package unnamed;

import android.app.Activity;

/**
 * 描述：空基类，不需要的方法不用重写.
 */
public class EmptyListener implements PageListener
{
    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    @Override
    public void onMessage(String message)
    {

    }

    @Override
    public void onReport(ReportState state, PageListener.Callback listener)
    {

    }

    @Override
    public void onAttach(Activity activity)
    {

    }

    @Override
    public void onDetach()
    {

    }
}
