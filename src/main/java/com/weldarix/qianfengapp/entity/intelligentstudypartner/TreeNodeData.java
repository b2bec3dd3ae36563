/*
 * Serializable recursive node with a title, child nodes in subsections and a root flag; the flag
 * is set by hand and is not derived from where the node sits in the tree.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.io.Serializable;
import java.util.List;

public class TreeNodeData implements Serializable {
    private String title;
    private List<TreeNodeData> subsections;
    private boolean isRoot;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TreeNodeData> getSubsections() {
        return subsections;
    }

    public void setSubsections(List<TreeNodeData> subsections) {
        this.subsections = subsections;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setRoot(boolean root) {
        isRoot = root;
    }
}
