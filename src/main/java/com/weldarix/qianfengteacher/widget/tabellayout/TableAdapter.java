package com.weldarix.qianfengteacher.widget.tabellayout;

/**
 * The data of a QFTableLayout, given column by column; row 0 of each column is its header.
 */
public interface TableAdapter {

    int getColumnCount();

    String[] getColumnContent(int columnIndex);
}
