/*
 * Process-wide event bus over one PublishSubject: post wraps a tag and payload in a Message and
 * pushes it, and toEvent filters the stream by class. The holder class creates the single instance
 * on the first getDefault call.
 */
package com.norrovio.lib_common.eventbus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxBus {

    private PublishSubject<Object> mRxtBus = PublishSubject.create();

    public static RxBus getDefault() {
        return RxBusHolder.mInstance;
    }

    static class RxBusHolder {
        private static RxBus mInstance = new RxBus();
    }

    private RxBus() {
    }

    public void post(String tag, Object event) {
        Message message = new Message(tag, event);
        mRxtBus.onNext(message);
    }

    public class Message {
        private String tag;
        private Object event;
        public Message() {

        }
        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public Object getEvent() {
            return event;
        }

        public void setEvent(Object event) {
            this.event = event;
        }

        public Message(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }


    }


    /**
     * Every item post emits is a Message, so eventType must be Message or a supertype to receive
     * it; only items posted after subscribing arrive.
     */
    public <T> Observable<T> toEvent(Class<T> eventType) {
        return mRxtBus.ofType(eventType);
    }
}
