package com.beldevia.ticktime.data.entity.timer

import com.beldevia.ticktime.data.model.TimerParentType
import java.io.Serializable
import java.util.UUID

/**
 * Класс таймера.
 *
 * @property uuid Уникальный идентификатор таймера.
 * @property name Имя таймера.
 * @property iconColor Цвет иконки таймера.
 * @property index Индекс таймера.
 * @property iconId Идентификатор иконки таймера.
 * @property icon Иконка таймера.
 * @property isNotify Нужно ли уведомлять.
 * @property notifyMinuteIndex Индекс минут для уведомления.
 * @property goalMinuteIndex Индекс минут цели.
 * @property isGoalSet Установлена ли цель.
 * @property dateCreation Дата создания таймера.
 * @property updatedAt Дата обновления.
 * @property deletedAt Дата удаления.
 * @property parentType Тип родителя таймера.
 * @property parentId Идентификатор родителя таймера.
 * @property isDeleted Поле показывает, что таймер помечен как удалённый.
 * @property isAllowComment Поле показывает возможность оставлять комментарий на таймере.
 * @property isAllowMood Поле показывает возможность оставлять оценку настроению на таймере.
 * @property isAllowEditTime Поле показывает возможность изменения времени таймера.
 *
 * Конструктор класса [TimerDataDb].
 *
 * @param uuid Уникальный идентификатор таймера.
 * @param name Имя таймера.
 * @param iconColor Цвет иконки таймера.
 * @param index Индекс таймера.
 * @param iconId Идентификатор иконки таймера.
 * @param icon Иконка таймера.
 * @param isNotify Нужно ли уведомлять.
 * @param notifyMinuteIndex Индекс минут для уведомления.
 * @param goalMinuteIndex Индекс минут цели.
 * @param isGoalSet Установлена ли цель.
 * @param dateCreation Дата создания таймера.
 * @param isDeleted Поле показывает, что таймер помечен как удалённый.
 * @param isAllowComment Поле показывает возможность оставлять комментарий на таймере.
 */
data class TimerDataDb(
    var uuid: String = UUID.randomUUID().toString(),
    var name: String,
    var iconColor: Int,
    var index: Long = 0,
    var iconId: String,
    var icon: Int = 0,
    var isNotify: Boolean = true,
    var notifyMinuteIndex: Int = 15,
    var goalMinuteIndex: Int = 0,
    var isGoalSet: Boolean = false,
    var dateCreation: Long = System.currentTimeMillis(),
    var updatedAt: Long? = null,
    var deletedAt: Long? = null,
    var parentType: TimerParentType = TimerParentType.NONE,
    var parentId: String? = null,
    var isDeleted: Boolean = false,
    var isAllowComment: Boolean = true,
    var isAllowMood: Boolean = true,
    var isAllowEditTime: Boolean = true,
) : Serializable
