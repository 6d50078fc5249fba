/*
 * Callback that passes an Intent for sharing either a ticket or a bar order.
 */
package listener;

import android.content.Intent;

public interface ShareTicketCallback {

    public void onShareTicket(Intent intent);

    public void onShareBarOrder(Intent intent);
}
