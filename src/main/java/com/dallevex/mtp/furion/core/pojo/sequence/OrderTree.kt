package com.dallevex.mtp.furion.core.pojo.sequence

/**
 * The wrapper init order read from OrderTree.json: for each wrapper (implementation class name),
 * the wrapper interfaces it waits for. An empty or missing list means it starts on RootInitDone.
 */
class OrderTree {
    var sequenceDependency: List<Sequence>? = null

    class Sequence {
        var wrapper: String = ""
        var dependentList: List<String>? = null
    }
}
