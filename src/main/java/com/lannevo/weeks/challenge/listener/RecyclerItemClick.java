/*
 * Callback for a list item click, passing the item's position and an id.
 */
package com.lannevo.weeks.challenge.listener;

public interface RecyclerItemClick {
    void onClick(int position, int id);
}
