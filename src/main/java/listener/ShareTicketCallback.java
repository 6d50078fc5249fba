package listener;

import android.content.Intent;

public interface ShareTicketCallback {

    public void onNewIntent(Intent intent);

    public void onResultIntent(Intent intent);
}
