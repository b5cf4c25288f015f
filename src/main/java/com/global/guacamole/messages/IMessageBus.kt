package com.global.guacamole.messages

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Short messages for the user, shown by the started screen's MessageBehavior. */
interface IMessageBus {
    val messages: Observable<String>

    fun post(message: String)
}

/** Messages posted while no screen listens are dropped. */
class MessageBus : IMessageBus {
    private val subject = PublishSubject.create<String>()

    override val messages: Observable<String> = subject

    override fun post(message: String) = subject.onNext(message)
}
