/*
 * An empty contract that MainPresenter implements; it declares no methods.
 */
package com.bp.module.main.contract;

interface MainContract {
}
