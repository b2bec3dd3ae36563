/*
 * Recursive node with a title, four public float fields and a child list; the constructor sets
 * only the title, so subsections starts null.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.util.List;

public class TreeNode {
    public String title;
    public float x;
    public float y;
    public float width;
    public float height;
    public List<TreeNode> subsections;

    public TreeNode(String title) {
        this.title = title;
    }
}
