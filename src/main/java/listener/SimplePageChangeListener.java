package listener;

import com.youth.banner.listener.OnPageChangeListener;

/** Banner page listener with empty bodies: override only what is needed. */
public class SimplePageChangeListener implements OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
