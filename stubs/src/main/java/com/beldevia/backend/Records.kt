// Stands in for the records part of the app's own backend: per user, the timers, time intervals,
// focus intervals, habits and habit segments the app sends, kept in memory with server timestamps
// (seconds) and soft deletes, and paged back by each index.
package com.beldevia.backend

/**
 * One record kind. [spec] lists the fields the app's request models write, as name:type (s string,
 * n integer, b boolean, l integer list; ! required). A record belongs to the [parentKind] record
 * named by its [parentField], which is also the index filter; writing it touches the parent.
 */
internal class Kind(
    val listKey: String, spec: String, val parentField: String? = null, val parentKind: String? = null,
    val defaults: Map<String, Any> = emptyMap()
) {
    val fields = spec.split(' ').map { it.substringBefore(':') to it.substringAfter(':') }
}

internal class Records {
    private val kinds = mapOf(
        "timers" to Kind("timers", "id:s! name:s! icon:s! color:s! index:n! is_notify_set:b! is_goal_set:b! has_habit:b! " +
            "notify_time:n! goal_time:n! parent_type_id:n parent_id:s note_addable:b! mood_trackable:b! time_editable:b! created_at:n!"),
        "time_intervals" to Kind("time_intervals", "id:s! timer_id:s! start_time:n! end_time:n mood:n comment:s", "timer_id", "timers"),
        "focus_intervals" to Kind("focus_intervals", "id:s! time_interval_id:s! start_time:n! end_time:n total_time:n mood:n comment:s state_id:n",
            "time_interval_id", "time_intervals", mapOf("total_time" to 0L, "state_id" to 0L)),
        "habits" to Kind("habits", "id:s! name:s! icon:s! color:s! current_goal:n repeating:l! end_date:n notification_time:l! " +
            "type_id:n! ending_type_id:n! repeat_type_id:n timer_id:s", defaults = mapOf("current_goal" to 0L)),
        "habit_segments" to Kind("habit_segments", "id:s! habit_id:s! value:n! date:n!", "habit_id", "habits"),
    )
    private val data = HashMap<Long, HashMap<String, LinkedHashMap<String, MutableMap<String, Any?>>>>()

    private fun table(user: User, kind: String) = data.getOrPut(user.id) { HashMap() }.getOrPut(kind) { LinkedHashMap() }

    fun hasData(user: User) = data[user.id]?.values?.any { table -> table.values.any { it["deleted_at"] == null } } == true

    fun handle(user: User, name: String, action: String, method: String, query: Query, body: Any?): Any {
        val kind = kinds.getValue(name)
        val expected = when (action) {
            "index" -> "GET"
            "store", "store_many" -> "POST"
            "update", "update_many" -> "PUT"
            "delete", "delete_many" -> "DELETE"
            else -> throw ApiError(404, "No route for $method /api/v1/$name/$action.", "NOT_FOUND")
        }
        if (method != expected) throw ApiError(405, "The $method method is not supported for this route.", "METHOD_NOT_ALLOWED")
        val now = System.currentTimeMillis() / 1000
        if (action == "index") return index(user, name, kind, query)
        if (action.startsWith("delete")) {
            val ids = if (action == "delete") listOf(query.need("id")) else query.all("ids[]") + query.all("ids")
            val found = ids.mapNotNull { id -> table(user, name)[id]?.takeIf { it["deleted_at"] == null } }
            if (action == "delete" && found.isEmpty()) throw ApiError(404, "No $name record ${ids[0]}.", "NOT_FOUND")
            found.forEach {
                it["deleted_at"] = now
                it["updated_at"] = now
                touch(user, kind, it, now)
            }
            return ok("Deleted ${found.size} $name.")
        }
        // store and update both save the record whole (an update of a record the server lacks creates it).
        val items = if (!action.endsWith("_many")) listOf(body)
            else body as? List<*> ?: body.field(kind.listKey) as? List<*> ?: throw ApiError(422, "The ${kind.listKey} field is required.")
        val saved = items.map { check(kind, it) }.map { save(user, kind, table(user, name), it, now) }
        if (name != "time_intervals") return ok("Saved ${saved.size} $name.")
        // hard_mode: the app has settled overlaps itself; otherwise overlaps with other intervals are reported.
        val others = table(user, name).values.filter { it["deleted_at"] == null }
        val conflicts = body.field("hard_mode") != true && saved.any { s -> others.any { it !== s && overlaps(s, it, now) } }
        return mapOf("were_conflicts" to conflicts)
    }

    private fun index(user: User, name: String, kind: Kind, query: Query): Map<String, Any> {
        val page = query.int("page", 1)
        val perPage = query.int("per_page", 100)
        val since = query.long("date")
        val parentId = kind.parentField?.let { query.need(it) }
        val all = table(user, name).values.filter { record ->
            (parentId == null || record[kind.parentField] == parentId) &&
                if (since == null) record["deleted_at"] == null else (record["updated_at"] as Long) > since
        }
        val items = all.drop(minOf((page - 1L) * perPage, all.size.toLong()).toInt()).take(perPage).map { view(user, name, kind, it) }
        val lastPage = ((all.size + perPage - 1L) / perPage).toInt().coerceAtLeast(1)
        return mapOf(
            "items" to items,
            "meta" to mapOf("current_page" to page, "last_page" to lastPage, "per_page" to perPage, "total" to all.size)
        )
    }

    /** 422 unless [item] is an object with every required field, each field of its type. */
    private fun check(kind: Kind, item: Any?): Map<*, *> {
        if (item !is Map<*, *>) throw ApiError(422, "Each item must be an object.")
        for ((field, type) in kind.fields) {
            val value = item[field]
            val valid = if (value == null) !type.endsWith('!') else when (type[0]) {
                's' -> value is String
                'n' -> value is Long
                'b' -> value is Boolean
                else -> value is List<*> && value.all { it is Long }
            }
            if (!valid) throw ApiError(422, if (value == null) "The $field field is required." else "The $field field has the wrong type.")
        }
        if ((item["id"] as String).isBlank()) throw ApiError(422, "The id field is required.")
        return item
    }

    private fun save(user: User, kind: Kind, table: MutableMap<String, MutableMap<String, Any?>>, item: Map<*, *>, now: Long) =
        table.getOrPut(item["id"] as String) { linkedMapOf("created_at" to now) }.also { record ->
            kind.fields.forEach { (field, _) -> record[field] = item[field] }
            record["updated_at"] = now
            record["deleted_at"] = null
            touch(user, kind, record, now)
        }

    /** Marks the parent records changed too, so the app's sync, which pulls children of changed parents, sees the change. */
    private fun touch(user: User, kind: Kind, record: Map<String, Any?>, now: Long) {
        val parentKind = kind.parentKind ?: return
        val parent = table(user, parentKind)[record[kind.parentField]] ?: return
        parent["updated_at"] = now
        touch(user, kinds.getValue(parentKind), parent, now)
    }

    private fun view(user: User, name: String, kind: Kind, record: Map<String, Any?>): Map<String, Any?> {
        val view = LinkedHashMap(record)
        kind.defaults.forEach { (field, value) -> if (view[field] == null) view[field] = value }
        if (name == "focus_intervals") view["timer_id"] = table(user, "time_intervals")[record["time_interval_id"]]?.get("timer_id") ?: ""
        return view
    }

    private fun overlaps(a: Map<String, Any?>, b: Map<String, Any?>, now: Long) =
        (a["start_time"] as Long) < (b["end_time"] as Long? ?: now) && (b["start_time"] as Long) < (a["end_time"] as Long? ?: now)
}
