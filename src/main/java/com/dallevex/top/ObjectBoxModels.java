/*
 * Describes the ObjectBox schema for four entities and returns a store builder carrying it.
 * createStore serializes the model through buildModelBytes, then registers the generated
 * __INSTANCE of each entity class so stored rows map to the classes in the db package.
 * buildModelBytes records the highest entity, index and relation id pairs in use, then each add
 * method declares one entity: its id pair, then its properties, each with a type code, an id pair
 * and optional flags and index, then a closing entityDone. The caller still has to build the store
 * from the returned builder.
 */
package com.dallevex.top;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class ObjectBoxModels {

    /**
     * The builder is returned unbuilt; each entity declared in buildModelBytes has a matching
     * entity() call here, so adding an entity means changing both places.
     */
    public static BoxStoreBuilder createStore() {
        BoxStoreBuilder boxStore = new BoxStoreBuilder(buildModelBytes());
        boxStore.entity(com.dallevex.top.db.OfficialMessageInfo.__INSTANCE);
        boxStore.entity(com.dallevex.top.db.GroupMessageInfo.__INSTANCE);
        boxStore.entity(com.dallevex.top.db.GroupInfoDBInfo.__INSTANCE);
        boxStore.entity(com.dallevex.top.db.GroupSessionUnreadInfo.__INSTANCE);
        return boxStore;
    }

    /**
     * Each last* pair names the highest id in use: entity 7 is OfficialMessage, index 4 belongs to
     * GroupInfoDB.groupId, and relation 0 with uid 0 matches the absence of any declared relation.
     */
    private static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(7, 2916867190802770545L);
        modelBuilder.lastIndexId(4, 345951809878049638L);
        modelBuilder.lastRelationId(0, 0L);
        addOfficialMessageEntity(modelBuilder);
        addGroupMessageEntity(modelBuilder);
        addGroupInfoEntity(modelBuilder);
        addGroupSessionUnreadEntity(modelBuilder);
        return modelBuilder.build();
    }

    private static void addOfficialMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OfficialMessage");
        // Id 7 is the pair also passed to lastEntityId, and lastPropertyId repeats the pair of
        // title, the highest property id here.
        entityBuilder.id(7, 2916867190802770545L).lastPropertyId(7, 5432927668623426304L);
        entityBuilder.flags(1);
        // Flag 1 goes to the property named id in every entity of this model.
        entityBuilder.property("id", 6).id(1, 8827150506910666633L).flags(1);
        entityBuilder.property("msgId", 6).id(2, 8350474408670274278L).flags(4);
        entityBuilder.property("sendTime", 6).id(3, 1072072113953255113L).flags(4);
        entityBuilder.property("msg", 9).id(4, 9053760767717195329L);
        entityBuilder.property("msgType", 5).id(5, 4559878301225708959L).flags(4);
        entityBuilder.property("unread", 1).id(6, 1232622062886390390L).flags(4);
        entityBuilder.property("title", 9).id(7, 5432927668623426304L);
        entityBuilder.entityDone();
    }

    private static void addGroupMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupMessage");
        // The second pair repeats lastSendTime's id and uid (26), the highest property id in this
        // entity.
        entityBuilder.id(2, 8086395370648078739L).lastPropertyId(26, 1458054349808806834L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(13, 6871523939020352625L).flags(1);
        // Flag 44 appears only on properties that also declare an index; this one uses index 1.
        entityBuilder.property("msgId", 6).id(2, 2938900974371950135L).flags(44).indexId(1, 5324592918766062150L);
        entityBuilder.property("groupId", 6).id(4, 7069751680390671244L).flags(4);
        entityBuilder.property("sendTime", 6).id(6, 882834844494149344L).flags(4);
        entityBuilder.property("msg", 9).id(7, 4841957502941905171L);
        entityBuilder.property("msgType", 5).id(8, 3232052158777480997L).flags(4);
        entityBuilder.property("uid", 6).id(5, 7209947020138847604L).flags(4);
        entityBuilder.property("nick", 9).id(14, 7664251822045916591L);
        entityBuilder.property("avatar", 9).id(15, 665869658626785926L);
        entityBuilder.property("sex", 5).id(16, 8733660611597597931L).flags(4);
        entityBuilder.property("memberType", 5).id(17, 8801962031420560094L).flags(4);
        entityBuilder.property("sendState", 5).id(19, 5031220180316435045L).flags(4);
        entityBuilder.property("replyMsgId", 6).id(20, 6837510896473020074L).flags(2);
        entityBuilder.property("replyUid", 6).id(21, 6525085222896222854L).flags(2);
        entityBuilder.property("replyNick", 9).id(22, 4868109511520979159L);
        entityBuilder.property("replyContent", 9).id(23, 5519998489589747007L);
        entityBuilder.property("replyMsgType", 5).id(25, 4788894680572439490L).flags(2);
        entityBuilder.property("ext", 9).id(24, 7719191253673315883L);
        entityBuilder.property("lastSendTime", 6).id(26, 1458054349808806834L).flags(4);
        entityBuilder.entityDone();
    }

    private static void addGroupInfoEntity(ModelBuilder modelBuilder) {
        // Unlike the first two entities, this one and GroupSessionUnread make no entity-level
        // flags() call.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupInfoDB");
        entityBuilder.id(6, 7970264093351161645L).lastPropertyId(5, 8358791265037072942L);
        entityBuilder.property("id", 6).id(1, 5919400213606363910L).flags(1);
        // Index 4 is the pair named in lastIndexId, so a new index needs an id above 4 and a
        // matching lastIndexId change.
        entityBuilder.property("groupId", 6).id(2, 4618531816229049083L).flags(44).indexId(4, 345951809878049638L);
        entityBuilder.property("name", 9).id(3, 4159171263805310337L);
        entityBuilder.property("avatarUrl", 9).id(4, 3897777963578686193L);
        entityBuilder.property("silence", 5).id(5, 8358791265037072942L).flags(4);
        entityBuilder.entityDone();
    }

    private static void addGroupSessionUnreadEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupSessionUnread");
        entityBuilder.id(5, 7310772457989939940L).lastPropertyId(4, 1527802639565630244L);
        entityBuilder.property("id", 6).id(1, 606035761092661180L).flags(1);
        entityBuilder.property("groupId", 6).id(2, 900683686198543022L).flags(44).indexId(3, 8095434704926046505L);
        entityBuilder.property("unReadCount", 5).id(3, 2811959935144612078L).flags(4);
        entityBuilder.property("topWeight", 5).id(4, 1527802639565630244L).flags(4);
        entityBuilder.entityDone();
    }
}
