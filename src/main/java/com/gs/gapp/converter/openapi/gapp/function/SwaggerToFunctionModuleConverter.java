/*
 * Turns a parsed Swagger document into a function module that is attached to a previously
 * converted service interface. onCreateModelElement builds the module, names it after the
 * document's info title, adds it to the service interface and gives it a namespace, either found
 * in the model element cache or newly created. onConvert then works in two passes. First, each
 * composed or plain model definition is wrapped and passed to the entity converter, and each
 * entity it returns is added to a persistence module derived from this function module. Then each
 * HTTP operation of each path is wrapped with its path and passed to the function converter.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.Namespace;
import com.gs.gapp.metamodel.function.ServiceInterface;
import com.gs.gapp.metamodel.openapi.ComposedModelWrapper;
import com.gs.gapp.metamodel.openapi.ModelImplWrapper;
import com.gs.gapp.metamodel.openapi.OperationWrapper;
import com.gs.gapp.metamodel.openapi.PathWrapper;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import io.swagger.models.ArrayModel;
import io.swagger.models.ComposedModel;
import io.swagger.models.HttpMethod;
import io.swagger.models.Model;
import io.swagger.models.ModelImpl;
import io.swagger.models.Operation;
import io.swagger.models.Path;
import io.swagger.models.RefModel;
import io.swagger.models.Swagger;

public class SwaggerToFunctionModuleConverter<S extends Swagger, T extends FunctionModule> 
extends AbstractOpenApiToFunctionModelElementConverter<S, T> {

  /**
   * The behavior passed here matches onCreateModelElement, which needs a previous resulting
   * element and casts it to ServiceInterface.
   */
  public SwaggerToFunctionModuleConverter(AbstractConverter anAbstractConverter) {
    super(anAbstractConverter, ModelElementConverterBehavior.PREV_ELEMENT_REQUIRED___INDIRECT_CONVERSION_ONLY);
  }

  @Override
  protected void onConvert(S anOriginatingModelElement, T aResultingModelElement) {
    // Another converter derives the persistence module from the resulting function module; each
    // entity created below is added both to it and to its namespace.
    PersistenceModule persistenceModule = convertWithOtherConverter(PersistenceModule.class, aResultingModelElement); 
    
    for(String key : keySetOf(anOriginatingModelElement.getDefinitions())) {
      Model model = anOriginatingModelElement.getDefinitions().get(key);
      
      System.out.println("key:" + key + ", model class:" + model.getClass().getSimpleName());
      
      // reference and array definitions are not turned into entities
      if(model instanceof RefModel) {
        RefModel refModel = (RefModel)model;
        
        continue;
      } else if(model instanceof ArrayModel) {
        ArrayModel arrayModel = (ArrayModel)model;
        
        continue;
      } else if(model instanceof ComposedModel) {
        ComposedModel composedModel = (ComposedModel)model;
        
        ComposedModelWrapper swaggerModelElementWrapper = new ComposedModelWrapper(key, composedModel, anOriginatingModelElement);
        
        // A null result means the entity converter produced nothing for this definition, so
        // nothing is registered.
        Entity entity = convertWithOtherConverter(Entity.class, swaggerModelElementWrapper, aResultingModelElement);
        if(entity != null) {
          persistenceModule.addElement(entity);
          persistenceModule.getNamespace().addEntity(entity);
        }
        
      } else if(model instanceof ModelImpl) {
        ModelImpl modelImpl = (ModelImpl)model;
        
        ModelImplWrapper swaggerModelElementWrapper = new ModelImplWrapper(key, modelImpl, anOriginatingModelElement);
        
        Entity entity = convertWithOtherConverter(Entity.class, swaggerModelElementWrapper, aResultingModelElement);
        if(entity != null) {
          persistenceModule.addElement(entity);
          persistenceModule.getNamespace().addEntity(entity);
        }
      }
    }
    
    for(String key : keySetOf(anOriginatingModelElement.getPaths())) {
      Path path = anOriginatingModelElement.getPaths().get(key);

      // One path wrapper is shared by all operations of this path, so each OperationWrapper
      // carries the path key together with its HTTP method.
      PathWrapper pathWrapper = new PathWrapper(key, path, anOriginatingModelElement);
      
      for(HttpMethod httpMethod : path.getOperationMap().keySet()) {
        Operation operation = path.getOperationMap().get(httpMethod);
        
        OperationWrapper operationWrapper = new OperationWrapper(httpMethod, operation, anOriginatingModelElement, pathWrapper);
        
        // The returned Function is not kept here; the call is made with the function module as its
        // context.
        convertWithOtherConverter(Function.class, operationWrapper, aResultingModelElement);
      }
    }
  }

  @Override
  protected T onCreateModelElement(S anOriginatingModelElement, ModelElementI previousResultingModelElement) {
    // Throws ClassCastException if the previous element is not a ServiceInterface.
    ServiceInterface serviceInterface = (ServiceInterface) previousResultingModelElement;
    
    T result = (T) new FunctionModule(anOriginatingModelElement.getInfo().getTitle());
    
    serviceInterface.addFunctionModules(result);
    
    String namespace = "replace.this.with.param.value";
    // A cached Namespace with this name is reused; a new one is created and registered with
    // addModelElement only when the cache has none.
    Namespace namespaceObj = getModelConverter().getModelElementCache().findModelElement(namespace, Namespace.class);
    
    if(namespaceObj == null) {
      namespaceObj = new Namespace(namespace);
      addModelElement(namespaceObj);
    }
    
    result.setNamespace(namespaceObj);
    
    result.setOriginatingElement(new GappOpenApiModelElementWrapper(anOriginatingModelElement));
    
    return result;
  }
  
}
