/*
 * Flow that wraps the downstream collector before collecting the source: mode 0 uses
 * ChoiceFlowCollector, any other mode uses ChoiceFlowMappingCollector, and each wrapper gets the
 * view model. Every collect call builds a fresh wrapper, so nothing is shared between collections.
 */
package com.melnolor.products.productdetail.product;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChoiceFlow implements Flow {
  /** Selects which collector wraps the downstream collector. */
  public final int mode;
  public final Flow source;
  public final ProductDetailViewModel transform;

  public ChoiceFlow(Flow source, ProductDetailViewModel transform, int mode) {
    this.mode = mode;
    this.source = source;
    this.transform = transform;
  }

  @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
    switch(mode) {
      case 0:
         ChoiceFlowCollector choiceCollector = new ChoiceFlowCollector(collector, this.transform);
         Object object = this.source.collect(choiceCollector, continuation);
         // Suspension from the source is passed up unchanged; otherwise collection has finished
         // and Unit is returned.
         if(object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
         }

         return Unit.INSTANCE;
      default:
         ChoiceFlowMappingCollector mappingCollector = new ChoiceFlowMappingCollector(collector, this.transform);
         Object result = this.source.collect(mappingCollector, continuation);
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
  }
}
