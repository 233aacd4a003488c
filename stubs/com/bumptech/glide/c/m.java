/** Stand-in for Glide's RequestManagerTreeNode under its shrunk name: hands on to the real node. */
package com.bumptech.glide.c;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Set;

public class m implements RequestManagerTreeNode {
    private final RequestManagerTreeNode node;

    public m(RequestManagerTreeNode node) {
        this.node = node;
    }

    @Override
    public Set<RequestManager> getDescendants() {
        return node.getDescendants();
    }
}
