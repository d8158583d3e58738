/*
 * Records which services are requested while another service is being fetched, builds a
 * DependencyNode tree from them and logs it when the outermost fetch ends. enterService and
 * exitService must be called in pairs, because depth and the stack mirror the nesting. Nothing is
 * recorded unless the tracker is enabled and the logger has debug on.
 */
package com.dallevex.service.core;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 跟踪service依赖情况
 */
public class DependencyTracker {

    private ServiceLogger logger;

    private DependencyNode rootNode;

    private Stack<DependencyNode> stack;

    private int depth;

    private boolean enabled = false;

    public DependencyTracker() {
        logger = ServiceEnvironment.getInstance().getLogger();
        stack = new Stack<>();
    }

    /**
     * 进入一个新服务
     */
    public void enterService(BaseService service) {
        if (enabled && logger.isDebugEnabled() && service.getKey() != null) {
            ++depth;
            DependencyNode node = new DependencyNode(service.getKey().getSimpleName(), depth);
            if (depth == 1) {
                rootNode = node;
            }
            if (!stack.isEmpty()) {
                try {
                    ArrayList<DependencyNode> children = stack.peek().getChildren();
                    // A node equal by name and level is added to a parent only once, so repeated
                    // lookups of the same service don't duplicate children.
                    if (!children.contains(node))
                        children.add(node);
                } catch (Exception e) {
                    //do nothing
                }
            }
            stack.push(node);
        }
    }

    /**
     * 结束跟踪
     */
    public void exitService() {
        if (enabled && logger.isDebugEnabled()) {
            --depth;

            try {
                stack.pop();
                // Back at the outermost level: the tree is printed only if something was nested
                // under the root, and the stack is reset for the next fetch.
                if (depth == 0 && !rootNode.getChildren().isEmpty()) {
                    rootNode.printTree("ServiceDependencyAnalyst");
                    stack.clear();
                }

            } catch (Exception e) {
                //do nothing
            }
        }
    }

}
