/*
 * Tree node holding a service name, its nesting level and its child nodes, used to build and log a
 * service dependency tree.
 */
package com.dallevex.service.core;

import java.util.ArrayList;

/**
 * 服务依赖关系树节点
 */
public class DependencyNode {

    private String name = "";
    private int level;
    private ArrayList<DependencyNode> children = new ArrayList<>();

    public DependencyNode(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public ArrayList<DependencyNode> getChildren() {
        return children;
    }

    public void printTree(String loggerTag) {
        printTreeIndented(loggerTag, "┗━━");
    }

    /**
     * Logs this node at info level, then each child with four more spaces of indent; e.g. root 'A'
     * at level 1 with child 'B' prints '┗━━1:A' then '    ┗━━2:B'.
     */
    public void printTreeIndented(String loggerTag, String indent) {
        ServiceEnvironment.getInstance().getLogApi().info(loggerTag, indent + level + ":" + name);
        for (int i = 0; i < children.size(); i++) {
            children.get(i).printTreeIndented(loggerTag, "    " + indent);
        }
    }

    @Override
    public int hashCode() {
        // The hash is the sum of the name's char codes plus the level, e.g. 'Ab' at level 1 gives
        // 65+98+1=164, so nodes equal by name and level always hash alike.
        int result = 0;
        for (int i = 0; i < name.length(); i++) {
            result += name.charAt(i);
        }
        result += level;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DependencyNode other = (DependencyNode) obj;
        if (!name.equals(other.name) || level != other.level)
            return false;
        return true;
    }

}
